// Stand-in: Play Billing's BillingFlowParams.
package billing;

import java.util.ArrayList;

public final class FlowParams {
    public boolean hasPackageName;
    public String accountId;
    public String profileId;
    public Object updateParams;
    public ArrayList skuDetailsList;
    public boolean offerPersonalized;
    public Object productParamsList;
}
