// Stand-in for the XM camera SDK's UI library: a key/value entry of a spinner.
package com.xm.ui.widget.listselectitem.extra.data;

public class ItemData<T> {
    private final String key;
    private final T value;

    public ItemData(String key, T value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public T getValue() {
        return value;
    }
}
