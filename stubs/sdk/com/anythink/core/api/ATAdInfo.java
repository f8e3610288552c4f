package com.anythink.core.api;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Stand-in for the AnyThink ad SDK (not the SDK itself): what one ad show was. The values that
 * the ad network would decide are plain fields that a run may set before a show.
 */
public class ATAdInfo {
    public static double networkEcpm = 25.0;
    public static double networkRewardNumber = 1.0;
    public static String networkCurrency = "CNY";

    private final String showId = UUID.randomUUID().toString();
    private final String placementId;
    private final double ecpm = networkEcpm;
    private final double scenarioRewardNumber = networkRewardNumber;
    private final String currency = networkCurrency;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getShowId() {
        return showId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getAdsourceId() {
        return placementId + "_source";
    }

    public double getScenarioRewardNumber() {
        return scenarioRewardNumber;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * The impression's data as JSON text, its ecpm included.
     */
    @Override
    public String toString() {
        JsonObject json = new JsonObject();
        json.addProperty("id", showId);
        json.addProperty("adunit_id", placementId);
        json.addProperty("adsource_id", getAdsourceId());
        json.addProperty("ecpm", ecpm);
        json.addProperty("currency", currency);
        json.addProperty("scenario_reward_number", scenarioRewardNumber);
        return json.toString();
    }
}
