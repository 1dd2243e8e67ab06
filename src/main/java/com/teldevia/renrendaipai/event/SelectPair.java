/*
 * Mutable pair of two boxed Integer selections, either of which may be null.
 */
package com.teldevia.renrendaipai.event;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance be passed where a Serializable is required; both
 * fields are Integer, which is itself serializable.
 */
public class SelectPair  implements Serializable {
    private Integer selectA;
    private Integer selectB;

    public SelectPair(Integer selectA, Integer selectB) {
        this.selectA = selectA;
        this.selectB = selectB;
    }

    public Integer getSelectA() {
        return selectA;
    }

    public Integer getSelectB() {
        return selectB;
    }

    public void setSelectA(Integer selectA) {
        this.selectA = selectA;
    }

    public void setSelectB(Integer selectB) {
        this.selectB = selectB;
    }
}
