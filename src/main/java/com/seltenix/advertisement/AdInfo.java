package com.seltenix.advertisement;

/**
 * One network's entry in an ad format's list: its name, its weight and how often it was shown.
 * With weights, the entries sort so that the network whose share of the shows is furthest below
 * its share of the weight comes first. Example: weights 3 and 1 with no shows give shares 0.75 and
 * 0.25, so the first network leads; after it was shown once its show share is 1.0, and the second
 * leads until the shows catch up with the weights.
 */
public class AdInfo implements Comparable<AdInfo> {

    private final String m_sName;
    private int m_iWeight;
    private int m_iShowCount = 0;
    private boolean m_bUseDefaultWeight = false;

    // share of the weight, and how far the share of the shows lies below it
    private double m_fValue = 0;
    private double m_fComparValue = 0;

    public AdInfo(String sName, int iWeight) {
        m_sName = sName;
        m_iWeight = iWeight;
    }

    public String getName() {
        return m_sName;
    }

    public int getWeight() {
        return m_iWeight;
    }

    public void setWeight(int iWeight) {
        m_iWeight = iWeight;
        // An explicit weight, 0 included, ends the use of the default weight.
        m_bUseDefaultWeight = false;
    }

    /**
     * The weight is removed, so the network falls back to the default weight; its show count is
     * kept.
     */
    public void clearWeight() {
        // While isUseDefaultWeight is true, the weight reads 0 and its share counts as 0.
        m_iWeight = 0;
        m_bUseDefaultWeight = true;
    }

    public boolean isUseDefaultWeight() {
        return m_bUseDefaultWeight;
    }

    public int getShowCount() {
        return m_iShowCount;
    }

    public void addShowCount() {
        m_iShowCount++;
    }

    /**
     * The share of the weight; allWeight is the sum over the list, 0 gives 0.
     */
    public void countValue(double allWeight) {
        // Example: weight 3 with allWeight 4 gives 0.75.
        m_fValue = allWeight > 0 ? m_iWeight / allWeight : 0;
    }

    /**
     * The share of the weight less the share of the shows; allShowCount is the sum over the list,
     * and with no shows yet the share of the shows is 0. Call countValue first.
     */
    public void countComparValue(double allShowCount) {
        // Example: share 0.75 with 1 of 4 shows gives 0.75 - 0.25 = 0.5. A network shown more
        // often than its share goes below 0.
        double fShowValue = allShowCount > 0 ? m_iShowCount / allShowCount : 0;
        m_fComparValue = m_fValue - fShowValue;
    }

    /**
     * The larger shortfall comes first; equal ones keep their order in the list.
     */
    @Override
    public int compareTo(AdInfo other) {
        // Swapping the arguments gives the descending order. The order only means something when
        // every entry was counted against the same totals.
        return Double.compare(other.m_fComparValue, m_fComparValue);
    }
}
