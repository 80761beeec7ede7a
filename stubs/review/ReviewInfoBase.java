// Stand-in: Play In-App Review's ReviewInfo: what a review flow request returns.
package review;

public abstract class ReviewInfoBase {
}
