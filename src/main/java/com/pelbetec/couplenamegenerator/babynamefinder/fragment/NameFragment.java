/*
 * Builds blended names from the two names stored on DisplayCombineNameActivity and shows them in a
 * three-column grid. onCreateView reads the names and generates every combination of a prefix of
 * the first name with a substring of the second. It hands that list, with selectionMap, to
 * CombineName_Adapter. The cancel button, also exposed through the static nameBtn_cancel field,
 * asks the adapter to reset its text colours. In dark mode the button gets a dark background and
 * black text.
 */
package com.pelbetec.couplenamegenerator.babynamefinder.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbetec.couplenamegenerator.babynamefinder.R;
import com.pelbetec.couplenamegenerator.babynamefinder.activity.DisplayCombineNameActivity;
import com.pelbetec.couplenamegenerator.babynamefinder.adapter.CombineName_Adapter;
import com.pelbetec.couplenamegenerator.babynamefinder.global.StringUtils;
import com.pelbetec.couplenamegenerator.babynamefinder.utils.ThemeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class NameFragment extends Fragment {

    CombineName_Adapter adapter;
    RecyclerView recyclerView;
    TextView cancel_text;
    View view_cancel;
    /**
     * Because it is static, it holds the button from the most recently created view of any
     * instance and can be reached without a reference to the fragment.
     */
    public static RelativeLayout nameBtn_cancel;
    private List<String> nameList = new ArrayList<>();
    public Map<Integer, Boolean> selectionMap = new HashMap<>();
    private String firstName = "";
    private String secondName = "";
    private String firstPair = "";
    private String secondPair = "";
    private boolean currentDarkMode;

    private ProgressDialog dialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_name, container, false);

        createDialog();

        currentDarkMode = ThemeUtils.isDarkTheme(getContext());

        firstName = DisplayCombineNameActivity.name;
        secondName = DisplayCombineNameActivity.partner_name;
        firstPair = StringUtils.convertToUpperCase(firstName) + " & " + StringUtils.convertToUpperCase(secondName);
        secondPair = StringUtils.convertToUpperCase(secondName) + " & " + StringUtils.convertToUpperCase(firstName);

        recyclerView = view.findViewById(R.id.listName);
        nameBtn_cancel = view.findViewById(R.id.btn_cancel);
        view_cancel = view.findViewById(R.id.view_cancel);
        cancel_text = view.findViewById(R.id.cancel_text);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);

        // Any exception during generation is caught. A toast is shown, nameList keeps what it held
        // before, and the adapter is still created.
        try {
            nameList.addAll(generateCombinations());
        }
        catch (Exception e){
            Toast.makeText(getContext(), "Name not created please try again.", Toast.LENGTH_SHORT).show();
        }
        adapter = new CombineName_Adapter(getActivity(), recyclerView, nameList, selectionMap);
        recyclerView.setAdapter(adapter);

        if(currentDarkMode){
            nameBtn_cancel.setBackgroundResource(R.drawable.button_cancel_dark);
            cancel_text.setTextColor(getActivity().getColor(R.color.black));
            view_cancel.setVisibility(View.VISIBLE);
        }
        // Reset button click listener
        nameBtn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.resetTextColors();
            }
        });
        return view;
    }

    private void createDialog() {
        // Initialize ProgressDialog
        dialog = new ProgressDialog(getContext());
        dialog.setTitle(getResources().getString(R.string.app_name));
        dialog.setMessage("Please wait...");
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);

    }

    /**
     * For each prefix firstName[0..i] and each substring secondName[j..k], joins the two and keeps
     * results longer than two characters, lowercased. A HashSet then drops duplicates, which
     * leaves the returned order unspecified. Empty names give an empty list.
     */
    private List<String> generateCombinations(){
        List<String> combinations = new ArrayList<>();

        for (int i = 0; i < firstName.length(); i++){
            for (int j = 0; j < secondName.length(); j++){
                int end = 0;
                for (int k = j; k < secondName.length(); k++) {
                    // end is k + 1 because substring's end index is exclusive, so the character at
                    // k is included.
                    end = k;
                    end++;
                    // With firstName Al and secondName Bo the candidates are AB, ABo, Ao, AlB,
                    // AlBo and Alo. The length filter drops AB and Ao, leaving abo, alb, albo and
                    // alo.
                    String combination = firstName.substring(0, i + 1).concat(secondName.substring(j, end));
                    if(combination.length() > 2)
                        combinations.add(combination.toLowerCase());
                }
            }
        }

        // Remove duplicate name combinations
        List<String> uniqueCombinations = new ArrayList<>(new HashSet<String>(combinations));

        return uniqueCombinations;
    }
}
