/*
 * A plan name and amount as text; SelectPlanAdpter shows the name in tv_name and the amount in
 * tv_id.
 */
package com.app.proherbaltouch.model;

public class GetPlan {
    private String PlanName;
    private String PlanAmount;

    public GetPlan(String planName, String planAmount) {
        PlanName = planName;
        PlanAmount = planAmount;
    }

    public String getPlanName() {
        return PlanName;
    }

    public String getPlanAmount() {
        return PlanAmount;
    }
}
