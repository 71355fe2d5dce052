// Stand-in for xUtils' RequestParams: the body parameters of a request, text or File.
package com.lidroid.xutils.http;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {
    public final List<String[]> textParams = new ArrayList<>();
    public final List<Object[]> fileParams = new ArrayList<>();

    public void addBodyParameter(String name, String value) {
        textParams.add(new String[]{name, value == null ? "" : value});
    }

    public void addBodyParameter(String name, File file) {
        fileParams.add(new Object[]{name, file});
    }
}
