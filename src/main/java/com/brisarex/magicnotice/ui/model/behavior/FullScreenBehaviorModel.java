/*
 * Full-screen alert behavior that only passes its fixed type code to BehaviorModel.
 */
package com.brisarex.magicnotice.ui.model.behavior;

import com.brisarex.magicnotice.ui.model.BehaviorModel;

// 全屏提示
public class FullScreenBehaviorModel extends BehaviorModel {
    public FullScreenBehaviorModel() {
        super(2009);
    }
}
