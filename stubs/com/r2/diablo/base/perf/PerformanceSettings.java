// Stand-in for the Diablobase SDK's performance settings (the SDK is not part of this project).
package com.r2.diablo.base.perf;

import java.util.ArrayList;
import java.util.List;

public class PerformanceSettings {
    private final List<String> blackPages;
    private final List<String> whitePages;

    private PerformanceSettings(List<String> blackPages, List<String> whitePages) {
        this.blackPages = blackPages;
        this.whitePages = whitePages;
    }

    @Override
    public String toString() {
        return "PerformanceSettings{black=" + blackPages + ", white=" + whitePages + "}";
    }

    public static class Builder {
        private final List<String> blackPages = new ArrayList<>();
        private final List<String> whitePages = new ArrayList<>();

        public Builder addBlackPage(String page) {
            blackPages.add(page);
            return this;
        }

        public Builder addWhitePage(String page) {
            whitePages.add(page);
            return this;
        }

        public PerformanceSettings build() {
            return new PerformanceSettings(new ArrayList<>(blackPages), new ArrayList<>(whitePages));
        }
    }
}
