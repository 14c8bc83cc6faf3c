/*
 * Keeps two lists. stickerPacks is the full set the filter searches, and filteredStickerPacks is
 * what binding and counting read. After construction and after setStickerPackList both point at
 * the same list, so a new list also clears any filter. A tapped row hands its pack to the
 * listener. Each filter pass builds a new list in performFiltering, which Filter runs off the main
 * thread, and publishResults swaps only the filtered list.
 */
package com.telbetia.stickers.cloud.whatsapp;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telbetia.stickers.cloud.utils.ImageUtils;
import com.telbetia.stickers.sudamericano.databinding.StickerPacksListItemBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The packs of a list, each with its name and its tray image from the server. The filter narrows
 * the shown packs to those whose name holds the typed text, upper or lower case alike; an empty
 * text shows them all.
 */
public class StickerPackListAdapter extends RecyclerView.Adapter<StickerPackListAdapter.StickerPackViewHolder> implements Filterable {

    public interface OnSeeMoreClickedListener {
        void onSeeMoreClicked(StickerPack stickerPack);
    }

    private List<StickerPack> stickerPacks;
    private List<StickerPack> filteredStickerPacks;
    private final OnSeeMoreClickedListener onSeeMoreClickedListener;

    public StickerPackListAdapter(List<StickerPack> stickerPacks, OnSeeMoreClickedListener onSeeMoreClickedListener) {
        this.stickerPacks = stickerPacks;
        this.filteredStickerPacks = stickerPacks;
        this.onSeeMoreClickedListener = onSeeMoreClickedListener;
    }

    /**
     * Replacing both lists drops any active filter, and the whole list is redrawn.
     */
    public void setStickerPackList(List<StickerPack> stickerPackList) {
        this.stickerPacks = stickerPackList;
        this.filteredStickerPacks = stickerPackList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public StickerPackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StickerPackViewHolder(StickerPacksListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StickerPackViewHolder holder, int position) {
        StickerPack pack = filteredStickerPacks.get(position);
        holder.binding.itemPackName.setText(pack.name);
        holder.binding.itemPackImage.setImageURI(ImageUtils.getStickerImageUri(pack.identifier, pack.trayImageFile));
        // The click closes over the pack bound here, so the listener gets that exact pack.
        holder.binding.itemContainer.setOnClickListener(v -> onSeeMoreClickedListener.onSeeMoreClicked(pack));
    }

    @Override
    public int getItemCount() {
        return filteredStickerPacks.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The query and the names are both lowered with Locale.ROOT, so matching does not
                // depend on the device language; "ARG" matches "Argentina". A null constraint
                // counts as empty.
                String query = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
                List<StickerPack> matches = new ArrayList<>();
                // Always searches the full list, not the filtered one, so shortening the text
                // brings hidden packs back.
                for (StickerPack pack : stickerPacks) {
                    if (query.isEmpty() || pack.name.toLowerCase(Locale.ROOT).contains(query)) {
                        matches.add(pack);
                    }
                }
                // Each pass returns a new list, so the list given to setStickerPackList is never
                // modified here.
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast holds because performFiltering always stores an ArrayList of
                // StickerPack.
                filteredStickerPacks = (List<StickerPack>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Keeps the row's binding so that binding a row needs no view lookups.
     */
    static class StickerPackViewHolder extends RecyclerView.ViewHolder {
        final StickerPacksListItemBinding binding;

        StickerPackViewHolder(StickerPacksListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
