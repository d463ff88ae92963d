/*
 * Result handler for a gender change made through GenderRadioListener. Both outcomes hide the
 * owner activity's progress dialog; an error also shows a fixed failure toast.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class InfoModifyGenderCallback implements ResponseCallback {
    private GenderRadioListener owner;

    InfoModifyGenderCallback(GenderRadioListener genderRadioListener) {
        this.owner = genderRadioListener;
    }

    public final void onSuccess(Object result, BaseResultJson baseResultJson) {
        this.owner.activity.dismissProgress();
    }

    public final boolean isAlive() {
        return this.owner.activity.isFinishing();
    }

    public final void onError(BaseResultJson baseResultJson) {
        this.owner.activity.dismissProgress();
        FaceUtils.showToast("性别修改失败");
    }
}
