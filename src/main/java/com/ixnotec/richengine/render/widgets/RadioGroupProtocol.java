package com.ixnotec.richengine.render.widgets;

/**
 * What a radio view asks of its group, whether the group lays its buttons out in a column or
 * floats them.
 */
interface RadioGroupProtocol {
    void reset();

    void setItemClick(GuideRadioGroup.OnItemClick onItemClick);

    void showCheckError(boolean show);
}
