// Replaces the DianJin SDK's internal storage-path helper.
package com.norvania.dianjinweb.a;

import android.content.Context;

import java.io.File;

public class co {

	/** The folder that holds the store file, ending in a separator: the app's files folder. */
	public static String b(Context context) {
		return context.getFilesDir().getAbsolutePath() + File.separator;
	}
}
