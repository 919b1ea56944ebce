package com.brisarex.magicnotice.ui.model.behavior;

import com.brisarex.magicnotice.ui.model.BehaviorModel;

// 桌面小组件
public class WidgetBehaviorModel extends BehaviorModel {
	/**
	 * Only sets the type code 2011. There are no settings or exec override here.
	 */
	public WidgetBehaviorModel() {
		super(2011);
	}
}
