// Stand-in for the launcher framework's stage graph base type (the framework is not part of this project).
package com.norrirel.superlaunch.config;

public abstract class AbsSuperLaunchDAGStageGraphConstruct {
}
