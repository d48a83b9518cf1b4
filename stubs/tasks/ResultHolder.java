// Stand-in for Play core's own TaskCompletionSource; hands on to the gms one.
package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ResultHolder<ResultT> extends TaskCompletionSource<ResultT> {
}
