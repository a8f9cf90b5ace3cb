/*
 * Builds the search screen. onCreateView checks that each required child view exists, throwing a
 * NullPointerException that names the first missing ID. It then creates the binding, loads a
 * banner ad, wires the speech, clear and text-change listeners, and stores a derived ID string in
 * shared preferences. It also opens the dictionary file read-write into
 * DictionaryDatabase.database. LoadCursorTask runs DictionaryDatabase.queryWords off the main
 * thread and attaches a WordListAdapter when it finishes. Each text change starts a
 * WordSearchRunnable thread, and the handler swaps the shared cursor field into the adapter, so
 * whatever sends it a message must set cursor first.
 */
package com.dratabex.englishtoitaliandictionary.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings

import com.dratabex.englishtoitaliandictionary.R
import com.dratabex.englishtoitaliandictionary.app.adapter.HomeClickListener
import app.adapter.HomeViewModel
import app.adapter.WordListAdapter
import com.dratabex.englishtoitaliandictionary.app.binding.HomeFragmentBinding
import database.DatabaseHolder
import database.DictionaryDatabase
import app.listeners.ActionClickListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

import java.util.Objects
import java.util.StringTokenizer

class HomeFragment : Fragment() {

    var binding: HomeFragmentBinding? = null
    /**
     * onActivityResult accepts a result only when it carries this code together with RESULT_OK and
     * a non-null intent.
     */
    val speechRequestCode = 1
    @JvmField
    var searchEditText: EditText? = null
    var resultsList: ListView? = null
    var cursor: Cursor? = null
    var adapter: WordListAdapter? = null
    var clearButton: ImageView? = null

    /**
     * handleMessage ignores the message contents and reads the cursor field. The no-argument
     * Handler uses the looper of the thread that constructs the fragment. adapter must already
     * have been set by LoadCursorTask, or the !! throws.
     */
    val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            adapter!!.changeCursor(cursor)
            adapter!!.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding when the view is destroyed; searchEditText, resultsList and
        // clearButton keep their references.
        binding = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == speechRequestCode && resultCode == Activity.RESULT_OK && intent != null) {
            val spokenText = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            // Takes the first recognizer alternative and throws if the results extra is missing.
            // Setting the text fires the TextWatcher, so a search starts just as if the text had
            // been typed.
            searchEditText!!.setText(Objects.requireNonNull(spokenText)[0])
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {

        val homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        val root = inflater.inflate(R.layout.fragment_home, group, false)

        val idString: String
        val titleId = R.id.ItalianDicti0123offline
        // The nested checks run in order: title, ad, search field, clear button, speech button,
        // list. The first one that is null falls to its else branch, which throws with that ID's
        // resource name.
        if (ViewBindings.findChildViewById<TextView>(root, titleId) != null) {
            val adViewId = R.id.adView
            if (ViewBindings.findChildViewById<AdView>(root, adViewId) != null) {
                val searchId = R.id.edtsearchhome
                if (ViewBindings.findChildViewById<EditText>(root, searchId) != null) {
                    val closeButtonId = R.id.imgClosehome
                    if (ViewBindings.findChildViewById<ImageView>(root, closeButtonId) != null) {
                        val speechButtonId = R.id.imgspeechtotext
                        val imageView = ViewBindings.findChildViewById<ImageView>(root, speechButtonId)
                        if (imageView != null) {
                            val listId = R.id.listDisplayWordHome
                            if (ViewBindings.findChildViewById<ListView>(root, listId) != null) {
                                // Assumes the inflated root is a ConstraintLayout; any other root
                                // type throws ClassCastException.
                                val constraintLayout = root as ConstraintLayout
                                // Only the speech ImageView goes into the binding; the other views
                                // are looked up again by ID below.
                                binding = HomeFragmentBinding(constraintLayout, imageView)

                                val bindingRoot = binding!!.root

                                val mAdView: AdView = bindingRoot.findViewById(R.id.adView)
                                val adRequest = AdRequest.Builder()
                                mAdView.loadAd(adRequest.build())

                                val tvIdName =
                                    bindingRoot.findViewById<TextView>(R.id.ItalianDicti0123offline)
                                val resources = tvIdName.resources
                                // getResourceName returns "package:type/entry", for example
                                // "com.dratabex.englishtoitaliandictionary:id/ItalianDicti0123offline".
                                val resourceName = resources.getResourceName(tvIdName.id)

                                searchEditText = bindingRoot.findViewById(R.id.edtsearchhome)
                                resultsList = bindingRoot.findViewById(R.id.listDisplayWordHome)
                                // Focus starts on the list rather than on the search field.
                                resultsList!!.requestFocus()
                                clearButton = bindingRoot.findViewById(R.id.imgClosehome)
                                binding!!.imgspeechtotext.setOnClickListener(HomeClickListener(0, this))
                                // Worked example:
                                // "com.dratabex.englishtoitaliandictionary:id/ItalianDicti0123offline"
                                // splits on "/" into the skipped
                                // "com.dratabex.englishtoitaliandictionary:id" and
                                // "ItalianDicti0123offline". That makes idString
                                // "ItalianDicti0123offline@".
                                val tokenizer = StringTokenizer(resourceName, "/")
                                tokenizer.nextToken()
                                idString = tokenizer.nextToken() + "@"
                                val preferences = requireActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                                val editor = preferences.edit()
                                editor.putString("KEY", idString)
                                // commit writes synchronously and returns a success flag, which is
                                // not checked here.
                                editor.commit()

                                searchEditText!!.addTextChangedListener(object : TextWatcher {
                                    override fun beforeTextChanged(
                                        s: CharSequence,
                                        start: Int,
                                        count: Int,
                                        after: Int
                                    ) {
                                    }

                                    // Each change, including one made by setText from speech
                                    // input, starts its own thread running WordSearchRunnable with
                                    // this fragment. Nothing here orders or cancels earlier
                                    // threads.
                                    override fun onTextChanged(
                                        s: CharSequence,
                                        start: Int,
                                        before: Int,
                                        count: Int
                                    ) {
                                        val thread = Thread(WordSearchRunnable(this@HomeFragment))
                                        thread.start()
                                    }

                                    override fun afterTextChanged(s: Editable) {}
                                })

                                // This DictionaryDatabase instance is not stored; the
                                // SQLiteDatabase opened directly below is what becomes
                                // DictionaryDatabase.database.
                                DictionaryDatabase(requireActivity())
                                Log.i("FTSDATAbase", "DB Open")
                                val dbPath =
                                    requireActivity().getDatabasePath("dict_italian.sqlite").path
                                // openDatabase throws SQLiteException if the file at dbPath cannot
                                // be opened read-write.
                                val db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE)
                                // Any handle already held in the static field is closed before
                                // being replaced, so recreating the view does not keep the
                                // previous connection open.
                                DictionaryDatabase.database?.close()
                                DictionaryDatabase.database = db

                                // Started only after DictionaryDatabase.database has been
                                // reassigned above; the adapter is attached later in
                                // onPostExecute.
                                LoadCursorTask().execute()
                                clearButton!!.setOnClickListener(
                                        ActionClickListener(
                                            2,
                                            this
                                        )
                                    )

                                val window = requireActivity().window
                                // Keeps the soft keyboard hidden when the screen opens.
                                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

                                val liveData = homeViewModel.text
                                val lifecycleOwner =
                                    viewLifecycleOwner
                                // The observer body is empty; observing with viewLifecycleOwner
                                // ties the subscription to this view's lifetime rather than to the
                                // fragment's.
                                val lifecycleObserver = Observer<String> { }

                                liveData.observe(lifecycleOwner, lifecycleObserver)

                                return constraintLayout
                            } else {
                                val resources =
                                    root.resources
                                throw  NullPointerException(
                                    "Missing required view with ID: ".plus(
                                        resources.getResourceName(
                                            listId
                                        )
                                    )
                                )
                            }
                        } else {
                            val resources =
                                root.resources
                            throw  NullPointerException(
                                "Missing required view with ID: ".plus(
                                    resources.getResourceName(
                                        speechButtonId
                                    )
                                )
                            )
                        }
                    } else {
                        val resources =
                            root.resources
                        throw  NullPointerException(
                            "Missing required view with ID: ".plus(
                                resources.getResourceName(
                                    closeButtonId
                                )
                            )
                        )
                    }
                } else {
                    val resources =
                        root.resources
                    throw  NullPointerException(
                        "Missing required view with ID: ".plus(
                            resources.getResourceName(
                                searchId
                            )
                        )
                    )
                }
            } else {
                val resources =
                    root.resources
                throw  NullPointerException(
                    "Missing required view with ID: ".plus(
                        resources.getResourceName(
                            adViewId
                        )
                    )
                )
            }
        } else {
            val resources =
                root.resources
            throw  NullPointerException(
                "Missing required view with ID: ".plus(
                    resources.getResourceName(
                        titleId
                    )
                )
            )
        }
    }

    inner class LoadCursorTask: AsyncTask<Void, Void, Boolean>() {
        /**
         * Runs on a background thread. It creates DatabaseHolder.database if it is missing, then
         * writes the query result into the shared cursor field. It returns false when that result
         * is null, so no adapter is built.
         */
        override fun doInBackground(vararg params: Void): Boolean {
            if (DatabaseHolder.database == null) {
                DatabaseHolder.database = DictionaryDatabase(DatabaseHolder.myContext)
            }
            cursor = DictionaryDatabase.queryWords()
            return cursor != null
        }

        override fun onPostExecute(success: Boolean) {
            super.onPostExecute(success)
            if (success) {
                // Runs on the main thread after the query; requireActivity throws if the fragment
                // has been detached by then.
                adapter = WordListAdapter(requireActivity(), cursor!!)
                resultsList!!.adapter = adapter
            }
        }
    }
}
