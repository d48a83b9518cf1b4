// Stand-in for Play core's own Task type; hands on to the gms Task.
package tasks;

import com.google.android.gms.tasks.Task;

public abstract class ReviewTask<ResultT> extends Task<ResultT> {
}
