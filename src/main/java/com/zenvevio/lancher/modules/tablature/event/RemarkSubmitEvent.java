package com.zenvevio.lancher.modules.tablature.event;

/**
 * Posted when a remark was submitted; editable: the lesson is still far enough ahead for the
 * remark to be changed again.
 */
public class RemarkSubmitEvent {

    /**
     * False once the lesson is too close for the remark to change.
     */
    private final boolean editable;

    public RemarkSubmitEvent(boolean editable) {
        this.editable = editable;
    }

    public boolean isEditable() {
        return editable;
    }
}
