// Stand-in: Firebase Analytics' consent values.
package consent;

public enum ConsentStatus {
    GRANTED,
    DENIED
}
