/*
 * Walks one chain of ConstraintWidgets along a single orientation. It starts at firstWidget and
 * follows each widget's end anchor to a neighbour whose start anchor points back at it. During the
 * walk it relinks the per-orientation next-widget and next-match-constraint pointers, records the
 * first and last visible and match-constraint widgets, and sums their weights. compute() runs the
 * walk once and leaves the results in these public fields for later readers.
 */
package unnamed;

import java.util.ArrayList;

public class ChainBuilder {
    public ConstraintWidget firstMatch;
    public ConstraintWidget firstVisible;
    public ConstraintWidget firstWidget;
    public ConstraintWidget head;
    public boolean isRtl;
    public ConstraintWidget last;
    public ConstraintWidget lastMatch;
    public ConstraintWidget lastVisible;
    public int orientation;
    /**
     * Guards compute(). buildChain itself never resets the counters, so a second direct call would
     * add to visibleCount, matchCount and totalWeight again.
     */
    public boolean computed = false;
    public boolean isWeighted = false;
    public boolean hasPositiveWeight = false;
    public boolean hasNegativeWeight = false;
    public int visibleCount = 0;
    public int matchCount = 0;
    /**
     * Created lazily, so it stays null when no widget passes isMatchable.
     */
    public ArrayList<ConstraintWidget> matchConstraints = null;
    public float totalWeight = 0.0f;

    public ChainBuilder(ConstraintWidget firstWidget, int orientation, boolean isRtl) {
        this.firstWidget = firstWidget;
        this.orientation = orientation;
        this.isRtl = isRtl;
    }

    /**
     * True only for widgets that are not GONE, with MATCH_CONSTRAINT behaviour and a resolved
     * default of MATCH_CONSTRAINT_SPREAD or MATCH_CONSTRAINT_RATIO.
     */
    public static boolean isMatchable(ConstraintWidget widget, int orientation) {
        return widget.getVisibility() != ConstraintWidget.GONE && widget.mListDimensionBehaviors[orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && (widget.mResolvedMatchConstraintDefault[orientation] == ConstraintWidget.MATCH_CONSTRAINT_SPREAD || widget.mResolvedMatchConstraintDefault[orientation] == ConstraintWidget.MATCH_CONSTRAINT_RATIO);
    }

    public void compute() {
        if (!this.computed) {
            buildChain();
        }
        this.computed = true;
    }

    public final void buildChain() {
        // Anchors come in start/end pairs, one pair per orientation, so orientation 1 reads
        // anchors 2 and 3.
        int offset = this.orientation * 2;
        ConstraintWidget current = this.firstWidget;
        ConstraintWidget previous = current;
        boolean done = false;
        while (!done) {
            // Counts every widget walked, GONE ones included.
            this.visibleCount++;
            ConstraintWidget[] constraintWidgetArr = current.mNextChainWidget;
            int i = this.orientation;
            ConstraintWidget next = null;
            // Clears this widget's outgoing links first so that stale pointers from an earlier
            // pass do not survive; the final widget keeps null.
            constraintWidgetArr[i] = null;
            current.mListNextMatchConstraintsWidget[i] = null;
            if (current.getVisibility() != ConstraintWidget.GONE) {
                if (this.firstVisible == null) {
                    this.firstVisible = current;
                }
                this.lastVisible = current;
                // MATCH_CONSTRAINT_PERCENT also counts here, unlike in isMatchable. Such widgets
                // join matchCount and the match-linked list but not matchConstraints.
                if (current.mListDimensionBehaviors[this.orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && (current.mResolvedMatchConstraintDefault[this.orientation] == ConstraintWidget.MATCH_CONSTRAINT_SPREAD || current.mResolvedMatchConstraintDefault[this.orientation] == ConstraintWidget.MATCH_CONSTRAINT_RATIO || current.mResolvedMatchConstraintDefault[this.orientation] == ConstraintWidget.MATCH_CONSTRAINT_PERCENT)) {
                    this.matchCount++;
                    float weight = current.mWeight[this.orientation];
                    // Only positive weights add to totalWeight, so weights 2, 0 and -1 give a
                    // total of 2.
                    if (weight > 0.0f) {
                        this.totalWeight += current.mWeight[this.orientation];
                    }
                    if (isMatchable(current, this.orientation)) {
                        // Zero counts as positive here, so with weights 2, 0 and -1 both flags end
                        // up true and isWeighted becomes true.
                        if (weight < 0.0f) {
                            this.hasNegativeWeight = true;
                        } else {
                            this.hasPositiveWeight = true;
                        }
                        if (this.matchConstraints == null) {
                            this.matchConstraints = new ArrayList<>();
                        }
                        this.matchConstraints.add(current);
                    }
                    if (this.firstMatch == null) {
                        this.firstMatch = current;
                    }
                    // Builds a singly linked list of match-constraint widgets, running from
                    // firstMatch to lastMatch in chain order.
                    if (this.lastMatch != null) {
                        this.lastMatch.mListNextMatchConstraintsWidget[this.orientation] = current;
                    }
                    this.lastMatch = current;
                }
            }
            // Skipped on the first pass, when previous and current are both firstWidget.
            if (previous != current) {
                previous.mNextChainWidget[this.orientation] = current;
            }
            // Follow the chain only while the next widget is connected back to the current one
            ConstraintAnchor nextAnchor = current.mListAnchors[offset + 1].mTarget;
            if (nextAnchor != null) {
                ConstraintWidget nextOwner = nextAnchor.mOwner;
                if (nextOwner.mListAnchors[offset].mTarget != null && nextOwner.mListAnchors[offset].mTarget.mOwner == current) {
                    next = nextOwner;
                }
            }
            // Ending the walk with next set to current leaves current on the final widget, which
            // becomes last.
            if (next == null) {
                next = current;
                done = true;
            }
            previous = current;
            current = next;
        }
        this.last = current;
        // In a horizontal right-to-left chain the head is the final widget walked; otherwise it is
        // firstWidget.
        if (this.orientation == ConstraintWidget.HORIZONTAL && this.isRtl) {
            this.head = this.last;
        } else {
            this.head = this.firstWidget;
        }
        this.isWeighted = this.hasPositiveWeight && this.hasNegativeWeight;
    }
}
