package com.cj.random;

import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagExtraInfo;
import javax.servlet.jsp.tagext.VariableInfo;

/**
 * Declares the String variable named by id, matching the page attribute RandomColorTag sets.
 */
public class strVariable extends TagExtraInfo {

    public VariableInfo[] getVariableInfo(TagData data) {
        // Retrieve the name of the variable. If not set, will return null,
        // which is OK since no variable is declared either.
        String id = data.getAttributeString("id");
        if (id == null) {
            return null;
        }
        // Build a variable description. Declare this scripting variable
        // to be of type java.lang.String. It is a new variable, and
        // scope will be set to AT_END. This means that it will be visible
        // after the end tag.
        VariableInfo varInfo = new VariableInfo( id,
                "java.lang.String",
                true,
                VariableInfo.AT_END);
        // Put the single VariableInfo object in an array and return it.
        return new VariableInfo[] {varInfo};
    }
}
