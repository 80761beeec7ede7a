// Stand-in: the User Messaging Platform's ConsentInformation. Consent status: 0 unknown, 1 not
// required, 2 required, 3 obtained.
package ump;

public interface ConsentInfo {
    int getConsentStatus();

    boolean canRequestAds();
}
