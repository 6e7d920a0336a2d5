/*
 * Resolves a string resource through the application instance's Resources and formats it with any
 * extra arguments, so code without its own Context can fetch text.
 */
package com.valtemex.melody.utils.ui.log;

import androidx.annotation.StringRes;

import com.valtemex.melody.MainApplication;

/**
 * 作用: 获取String
 */
public class StringManifest {
    public static String toXmlString(@StringRes int idStr,Object... formatArgs){
        return MainApplication.getInstance().getResources().getString(idStr,formatArgs);
    }
}
