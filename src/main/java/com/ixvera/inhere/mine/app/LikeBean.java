/*
 * Holds three independent boolean flags named topping, setup and works, set together by the
 * constructor and each readable or changeable alone through its getter and setter.
 */
package com.ixvera.inhere.mine.app;

public class LikeBean {
    private boolean topping;
    private boolean setup;
    private boolean works;

    /**
     * There is no no-argument constructor, so callers must supply all three flags.
     */
    public LikeBean(boolean topping, boolean setup, boolean works) {
        this.topping = topping;
        this.setup = setup;
        this.works = works;
    }

    public boolean isTopping() {
        return topping;
    }

    public void setTopping(boolean topping) {
        this.topping = topping;
    }

    public boolean isSetup() {
        return setup;
    }

    public void setSetup(boolean setup) {
        this.setup = setup;
    }

    public boolean isWorks() {
        return works;
    }

    public void setWorks(boolean works) {
        this.works = works;
    }
}
