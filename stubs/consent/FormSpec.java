// Stand-in: the consent form the User Messaging Platform's server offers with a consent info
// update; here only how many purposes it asks about.
package consent;

public final class FormSpec {
    public final int purposeCount;

    public FormSpec(int purposeCount) {
        this.purposeCount = purposeCount;
    }
}
