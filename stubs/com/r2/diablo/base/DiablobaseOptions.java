// Stand-in for the Diablobase SDK's options (the SDK is not part of this project): holds what the builder is given.
package com.r2.diablo.base;

import java.util.LinkedHashMap;
import java.util.Map;

public class DiablobaseOptions {
    private final Map<String, Object> values;

    private DiablobaseOptions(Map<String, Object> values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return "DiablobaseOptions" + values;
    }

    public static class Builder {
        private final Map<String, Object> values = new LinkedHashMap<>();

        private Builder set(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public Builder setAppKey(String appKey) {
            return set("appKey", appKey);
        }

        public Builder setAppName(String appName) {
            return set("appName", appName);
        }

        public Builder setAppBuild(String appBuild) {
            return set("appBuild", appBuild);
        }

        public Builder setProjectId(String projectId) {
            return set("projectId", projectId);
        }

        public Builder setApplicationId(String applicationId) {
            return set("applicationId", applicationId);
        }

        public Builder setApplicationPackageName(String packageName) {
            return set("applicationPackageName", packageName);
        }

        public Builder setAppVersion(String appVersion) {
            return set("appVersion", appVersion);
        }

        public Builder setAppVersionCode(int appVersionCode) {
            return set("appVersionCode", appVersionCode);
        }

        public Builder setAppDebug(boolean appDebug) {
            return set("appDebug", appDebug);
        }

        public Builder setBuildId(String buildId) {
            return set("buildId", buildId);
        }

        public Builder setMonitorStatus(int monitorStatus) {
            return set("monitorStatus", monitorStatus);
        }

        public Builder setDomain(String first, String second, String third) {
            return set("domain", first + "," + second + "," + third);
        }

        public Builder setMTopEnv(int mTopEnv) {
            return set("mTopEnv", mTopEnv);
        }

        public DiablobaseOptions build() {
            return new DiablobaseOptions(new LinkedHashMap<>(values));
        }
    }
}
