package com.bribetra.dot.mrzparser.element;

public interface DateParser {
    Date parse(String date);
}
