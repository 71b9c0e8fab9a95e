/*
 * A plain Dialog on the given context; it adds nothing to Dialog.
 */
package com.xxx.sdk.plugin.widgets;

import android.app.Dialog;
import android.content.Context;

public class SimpleProgressDialog extends Dialog {

	public SimpleProgressDialog(Context context) {
		super(context);
	}
}
