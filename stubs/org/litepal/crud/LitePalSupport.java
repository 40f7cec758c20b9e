// Stand-in for the unserved library LitePal (org.litepal): base of the models stored in SQLite.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {

    public transient long baseObjId;

    public boolean save() {
        return LitePal.save(this);
    }
}
