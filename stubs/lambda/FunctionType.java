// Stand-in for Kotlin's function marker interface; hands on to kotlin.Function.
package lambda;

public interface FunctionType extends kotlin.Function {
}
