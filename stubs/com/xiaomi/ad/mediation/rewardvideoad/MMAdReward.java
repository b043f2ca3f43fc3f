// Stand-in for Xiaomi's ad mediation SDK: what a watched video earns.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
