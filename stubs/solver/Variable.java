// Stand-in for ConstraintLayout's SolverVariable, whose goal strengths are not public.
package solver;

public final class Variable {
    public final float[] values = new float[9];
}
