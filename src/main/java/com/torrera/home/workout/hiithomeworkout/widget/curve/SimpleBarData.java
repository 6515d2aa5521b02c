/*
 * One bar's int value and label for HistoryView.
 */
package com.torrera.home.workout.hiithomeworkout.widget.curve;

public class SimpleBarData implements BarData {
    int value;
    String label;
    private String rawLabel;
    private int rawValue;

    public SimpleBarData(int value, String label) {
        this.value = value;
        setData(value, label);
    }

    /**
     * Changes label and the raw copies but not value, so getValue keeps the constructor's value.
     */
    protected void setData(int value, String label) {
        rawValue = value;
        this.rawLabel = label;
        this.label = label;
    }

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public String getLabel() {
        return label;
    }
}
