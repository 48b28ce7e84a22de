/*
 * Loads the subscription product configuration bundled in the app's assets and parses it with Gson
 * into a DpSubsConfigProductBean.
 */
package com.dp.smartscanner.subs;

import android.content.res.AssetManager;

import com.dp.smartscanner.app.App;
import com.dp.smartscanner.subs.bean.DpSubsConfigProductBean;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class SubsOfflineData {
    public static DpSubsConfigProductBean loadOfflineProductConfig() {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            AssetManager assets = App.Companion.getContext().getAssets();
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(assets.open("subsdata/subs_config_product.json")))) {
                String line;
                // Lines are joined with no separator, which JSON whitespace tolerates;
                // try-with-resources closes the reader on every path.
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
                return new Gson().fromJson(stringBuilder.toString(), DpSubsConfigProductBean.class);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached when the asset can't be opened or read, so callers must handle null; an empty
        // file also yields null from Gson.
        return null;
    }
}
