package com.solrivo.giaypheplaixe.banglaia1;

/**
 * Attribute groups that the custom views read: attrGroupD0 holds the font name (0) and the base
 * text size (1).
 */
public final class StyleableAttrIds {

    public static final int[] attrGroupD0 = R.styleable.attrGroupD0;
}
