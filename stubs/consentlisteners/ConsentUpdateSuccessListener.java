// Stand-in: the User Messaging Platform's OnConsentInfoUpdateSuccessListener.
package consentlisteners;

public interface ConsentUpdateSuccessListener {
    void onConsentUpdated();
}
