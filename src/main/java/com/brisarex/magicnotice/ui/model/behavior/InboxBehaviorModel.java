/*
 * Inbox behavior without settings; the caller supplies its type code.
 */
package com.brisarex.magicnotice.ui.model.behavior;

import com.brisarex.magicnotice.ui.model.BehaviorModel;

// 信箱
public class InboxBehaviorModel extends BehaviorModel {
    public InboxBehaviorModel(int behaviorType) {
        super(behaviorType);
    }
}
