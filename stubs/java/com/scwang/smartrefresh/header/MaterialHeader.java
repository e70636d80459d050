// Stand-in for SmartRefreshLayout 1.x's MaterialHeader: the served 2.x header under its 1.x name.
package com.scwang.smartrefresh.header;

import android.content.Context;

public class MaterialHeader extends com.scwang.smart.refresh.header.MaterialHeader {
    public MaterialHeader(Context context) {
        super(context);
    }
}
