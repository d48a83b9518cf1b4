// Stand-in for ConstraintLayout's ConstraintWidget.DimensionBehaviour (the values the copied measure code reads).
package constraints;

public enum SizeBehaviour {
    FIXED,
    MATCH_CONSTRAINT
}
