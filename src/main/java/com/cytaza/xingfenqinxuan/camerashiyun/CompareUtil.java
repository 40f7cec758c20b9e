/*
 * Orders Record objects ascending by their time field via its compareTo; an argument that is not a
 * Record fails the cast.
 */
package com.cytaza.xingfenqinxuan.camerashiyun;

import com.pelvatix.library_core.manager.deviceControl.model.Record;

import java.util.Comparator;

public class CompareUtil implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        //比较的条件
        Record object1 = (Record) o1;
        Record object2 = (Record) o2;
        return object1.time.compareTo(object2.time);
    }
}
