// Stand-in for Play core's own task completion listener, taking the review task stand-in.
package tasks;

public interface CompletionNotifier {
    void onComplete(ReviewTask task);
}
