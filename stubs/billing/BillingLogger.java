// Stand-in: Play Billing's internal diagnostics logger type.
package billing;

public interface BillingLogger {
}
