/*
 * ArrayAdapter that fills a given row layout for each RecommendWordBean. getView reuses a recycled
 * row when one is offered, then writes the word and its three counts. It shows the alternative
 * block only for connected alternatives, and the note only when a status exists.
 */
package eu.dallato.activity.addword;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import eu.dallato.activity.R;
import eu.dallato.activity.bean.RecommendWordBean;

import java.util.List;

/**
 * A row a proposed word: the word and its counts, the alternative when one is connected, and the note.
 */
public class RecWordItemAdapter extends ArrayAdapter<RecommendWordBean> {

	/**
	 * Layout inflated for every new row; also passed to the superclass.
	 */
	private int rowLayout;

	public RecWordItemAdapter(Context context, int rowLayout, List<RecommendWordBean> words) {
		super(context, rowLayout, words);
		this.rowLayout = rowLayout;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		// Only when no recycled row is offered is a new one inflated.
		if (row == null) {
			row = LayoutInflater.from(getContext()).inflate(rowLayout, parent, false);
		}
		RecommendWordBean word = getItem(position);

		((TextView) row.findViewById(R.id.recWordName)).setText(word.getWord());
		((TextView) row.findViewById(R.id.recWordDraw)).setText(word.getDraw());
		((TextView) row.findViewById(R.id.recWordVerbal)).setText(word.getVerbal());
		((TextView) row.findViewById(R.id.recWordPant)).setText(word.getPantomime());

		// Rows are recycled, so both branches set the visibility; otherwise a row could keep the
		// alternative of an earlier word.
		if (word.isAlternativeConnected()) {
			row.findViewById(R.id.recWordAltLayout).setVisibility(View.VISIBLE);
			((TextView) row.findViewById(R.id.recWordAltName)).setText(word.getAltWord());
			((TextView) row.findViewById(R.id.recWordAltDraw)).setText(word.getAltDraw());
			((TextView) row.findViewById(R.id.recWordAltVerbal)).setText(word.getAltVerbal());
			((TextView) row.findViewById(R.id.recWordAltPant)).setText(word.getAltPantomime());
		} else {
			row.findViewById(R.id.recWordAltLayout).setVisibility(View.GONE);
		}

		TextView note = (TextView) row.findViewById(R.id.recWordNote);
		note.setText(word.getStatus());
		// A null status hides the note, again set on every call because of recycling.
		note.setVisibility(word.getStatus() != null ? View.VISIBLE : View.GONE);
		return row;
	}
}
