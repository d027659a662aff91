// Stand-in for IndexableRecyclerView 1.3.x (not served): one row of the indexed list, a letter title or an item with its index data.
package me.yokeyword.indexablerv;

public class EntityWrapper<T> {
    static final int TYPE_TITLE = Integer.MAX_VALUE;
    static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;

    private String index;
    private String indexTitle;
    private String pinyin;
    private String indexByField;
    private T data;
    private int originalPosition = -1;
    private int itemType = TYPE_CONTENT;
    private IndexableHeaderAdapter<T> headerAdapter;

    EntityWrapper() {
    }

    EntityWrapper(String index, int itemType) {
        this.index = index;
        this.indexTitle = index;
        this.itemType = itemType;
    }

    public String getIndex() {
        return index;
    }

    void setIndex(String index) {
        this.index = index;
    }

    public String getIndexTitle() {
        return indexTitle;
    }

    void setIndexTitle(String indexTitle) {
        this.indexTitle = indexTitle;
    }

    public String getPinyin() {
        return pinyin;
    }

    void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getIndexByField() {
        return indexByField;
    }

    void setIndexByField(String indexByField) {
        this.indexByField = indexByField;
    }

    public T getData() {
        return data;
    }

    void setData(T data) {
        this.data = data;
    }

    public int getOriginalPosition() {
        return originalPosition;
    }

    void setOriginalPosition(int originalPosition) {
        this.originalPosition = originalPosition;
    }

    public int getItemType() {
        return itemType;
    }

    void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isTitle() {
        return itemType == TYPE_TITLE;
    }

    public boolean isContent() {
        return itemType == TYPE_CONTENT;
    }

    IndexableHeaderAdapter<T> getHeaderAdapter() {
        return headerAdapter;
    }

    void setHeaderAdapter(IndexableHeaderAdapter<T> headerAdapter) {
        this.headerAdapter = headerAdapter;
    }
}
