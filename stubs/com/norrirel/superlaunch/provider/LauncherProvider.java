// Stand-in for the launcher framework's launcher provider type (the framework is not part of this project).
package com.norrirel.superlaunch.provider;

public interface LauncherProvider {
}
