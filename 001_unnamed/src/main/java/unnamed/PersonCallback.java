package unnamed;

import com.iflytek.ui.guessgame.GuessGameJoinPersonFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;

/**
 * Fills the participant grid with the loaded persons; a failed load returns to the status screen.
 */
public final class PersonCallback implements ResponseCallback<List<GuessPerson>> {
	private GuessGameJoinPersonFragment fragment;
	private LoadingDialogHelper loadingDialog;

	public PersonCallback(GuessGameJoinPersonFragment fragment, LoadingDialogHelper loadingDialog) {
		this.fragment = fragment;
		this.loadingDialog = loadingDialog;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onSuccess(List<GuessPerson> result, BaseResultJson resultJson) {
		loadingDialog.dismiss();
		// The adapter was built over the fragment's persons list, so refilling that list is enough.
		List<GuessPerson> persons = GuessGameJoinPersonFragment.getPersons(fragment);
		persons.clear();
		if (result != null) {
			persons.addAll(result);
		}
		GuessGameJoinPersonFragment.getPersonAdapter(fragment).notifyDataSetChanged();
	}

	@Override
	public final void onError(BaseResultJson resultJson) {
		GuessGameJoinPersonFragment.dismissAndReturn(fragment, loadingDialog);
	}

	@Override
	public final boolean isAlive() {
		return GuessGameJoinPersonFragment.isFinished(fragment);
	}
}
