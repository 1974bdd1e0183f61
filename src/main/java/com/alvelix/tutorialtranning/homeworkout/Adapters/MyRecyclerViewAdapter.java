/*
 * Shows ExerciseModel cards, and tapping a card opens a dialog that previews that exercise, with
 * next and previous buttons stepping through the same list. The dialog's views and the shown
 * position indexNO are adapter fields, so each tap replaces them and the button listeners read and
 * update that one shared index. The title and image shown always come from the entry at indexNO.
 * Default preferences are opened in the constructor for saveData, which writes one string value.
 */
package com.alvelix.tutorialtranning.homeworkout.Adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvelix.tutorialtranning.homeworkout.ModelClassses.ExerciseModel;
import com.alvelix.tutorialtranning.homeworkout.R;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public class MyRecyclerViewAdapter extends RecyclerView.Adapter {
Context context;
ArrayList<ExerciseModel> exerciseModelArrayList;
    /**
     * Views of the most recently opened dialog, reassigned on every showdialog call and read by
     * the navigation listeners and the load methods.
     */
    TextView e_title, repeat_tv, close_btn;
    GifImageView gifimg_iv;
    ImageView next_btn, previous_btn;
    /**
     * Position shown in the dialog; it starts at the tapped card, and the button checks keep it
     * between 0 and size-1.
     */
    int indexNO;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    Dialog dialog;
    String exerciseType;
    public MyRecyclerViewAdapter(Context mContext, ArrayList<ExerciseModel> exerciseModelArrayList, String exerciseType){
        context=mContext;
        this.exerciseModelArrayList=exerciseModelArrayList;
        // Preferences are opened here, once per adapter, so saveData can write without looking
        // them up again.
        prefs= PreferenceManager.getDefaultSharedPreferences(mContext);
        this.exerciseType=exerciseType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.exerciselist_cardview,parent,false);

        return new ExerciseListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A null entry leaves the holder's views as they were from their previous binding.
        final ExerciseModel modelObject=exerciseModelArrayList.get(position);
        if(modelObject!=null) {
            ((ExerciseListViewHolder) holder).title_tv.setText(modelObject.getTitle());
            ((ExerciseListViewHolder) holder).subtitle_tv.setText(modelObject.getSubtitle());
            ((ExerciseListViewHolder) holder).gifview.setImageResource(modelObject.getImage());

            ((ExerciseListViewHolder) holder).exerciseList_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is the final bind-time value captured by this listener, so the
                    // dialog opens on the tapped card's entry.
                    showdialog(modelObject.getTitle(), modelObject.getImage(), position);
                    indexNO = position;
                }
            });
        }
    }

    private void showdialog(String name, int img, int position) {
        try {
            // A new Dialog with the platform light dialog theme is built on every tap.
            dialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_Dialog);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent; the dialog window supplies layout params when
            // setContentView attaches the view.
            View v = inflater.inflate(R.layout.dialog_layout, null);
            dialog.setContentView(v);
            e_title = v.findViewById(R.id.exercisename_dialog_tv);
            gifimg_iv = v.findViewById(R.id.gif_iv_dialog);
            next_btn = v.findViewById(R.id.next_btn_dialog);
            previous_btn = v.findViewById(R.id.previous_btn_dialog);
            close_btn = v.findViewById(R.id.close_btn_dialog_tv);

            close_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Set before the listeners can run, so next and previous step from the tapped
            // position.
            indexNO = position;
            next_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: with 20 items and indexNO at 19, the check 20 <= 19 fails and the
                    // last exercise stays shown; otherwise the index advances and the title and
                    // image follow it.
                    if (indexNO + 1 <= exerciseModelArrayList.size() - 1) {
                        indexNO++;
                        loadNewExercise(indexNO);
                        gifimg_iv.setImageResource(exerciseModelArrayList.get(indexNO).getImage());
                    }
                }
            });

            previous_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // At index 0 the press does nothing, so the first exercise stays shown.
                    if (indexNO - 1 >= 0) {
                        indexNO--;
                        loadPreviousExercise(indexNO);
                        gifimg_iv.setImageResource(exerciseModelArrayList.get(indexNO).getImage());
                    }
                }
            });

            // Image comes from indexNO, and the title from the name argument, which
            // onBindViewHolder takes from the same entry.
            gifimg_iv.setImageResource(exerciseModelArrayList.get(indexNO).getImage());
            e_title.setText(name);
            dialog.show();
        } catch (Exception ex) {
            // Any exception while building or showing the dialog is printed and swallowed, so a
            // failed tap leaves the list unchanged.
            ex.printStackTrace();
        }
    }

    /**
     * Only the title is updated here; the caller sets the matching image right after.
     */
    private void loadNewExercise(int index) {
        e_title.setText(exerciseModelArrayList.get(index).getTitle());
    }

    /**
     * Same as loadNewExercise: the title of the entry at index, with the image set by the caller.
     */
    private void loadPreviousExercise(int index) {
        e_title.setText(exerciseModelArrayList.get(index).getTitle());
    }


    /**
     * commit writes synchronously and returns a success flag that is not read here; exceptions are
     * printed and swallowed.
     */
    private void saveData(String key, String value){
        try{
            editor=prefs.edit();
            editor.putString(key,value);
            editor.commit();
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return exerciseModelArrayList.size();
    }

    /**
     * Caches each card's title, subtitle, GIF view and clickable container, found once per
     * inflated card.
     */
    public static class ExerciseListViewHolder extends RecyclerView.ViewHolder{
        GifImageView gifview;
        TextView title_tv,subtitle_tv;
        ImageView img;
        LinearLayout exerciseList_card;
        public ExerciseListViewHolder(View itemView) {
            super(itemView);
            title_tv=itemView.findViewById(R.id.exercisetitle_tv);
            subtitle_tv=itemView.findViewById(R.id.exercisesubtitle_tv);
            gifview=itemView.findViewById(R.id.gif_iv);
            exerciseList_card=itemView.findViewById(R.id.exerciselist_card);
        }
    }



}
