/*
 * Stand-in for the Tapjoy SDK (ad services are not rebuilt here): no network and no UI.
 * Connecting with a non-empty SDK key succeeds at once. Requesting content for a placement with a
 * non-empty name, once connected, reports success and content ready on the main looper (otherwise
 * the request fails); showing ready content reports show, video start/complete and the reward
 * request for a placement with a video listener, then dismiss, after which it is no longer ready.
 * Currency comes from the network's server after an offer is completed: none arrives here, so
 * the balance stays 0 and no earned-currency callback fires.
 */
package com.tapjoy;

public interface TJPlacementListener {

    void onRequestSuccess(TJPlacement placement);

    void onRequestFailure(TJPlacement placement, TJError error);

    void onContentReady(TJPlacement placement);

    void onContentShow(TJPlacement placement);

    void onContentDismiss(TJPlacement placement);

    void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId);

    void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity);
}
