// Stand-in for the Diablobase SDK's security settings type (the SDK is not part of this project).
package com.r2.diablo.base.security;

public class DiablobaseSecuritySettings {
}
