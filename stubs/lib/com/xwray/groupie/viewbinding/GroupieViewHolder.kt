// Stand-in for groupie-viewbinding's GroupieViewHolder (com.xwray.groupie.viewbinding.GroupieViewHolder): a view
// holder that keeps the row's view binding. Written from the app's callers.
package com.xwray.groupie.viewbinding

import androidx.viewbinding.ViewBinding

class GroupieViewHolder<T : ViewBinding>(val binding: T) : com.xwray.groupie.GroupieViewHolder(binding.root)
