/*
 * Binds each AgreementModel to an item_agreement row: Glide loads the icon into ivIcon and the
 * content text is set. A row whose holder has no data binding is left unbound.
 */
package com.obsadex.play.ui.main

import com.obsadex.play.databinding.ItemAgreementBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.hncj.hplay.R

class AgreementAdapter : BaseQuickAdapter<AgreementModel, BaseDataBindingHolder<ItemAgreementBinding>>(R.layout.item_agreement) {

    override fun convert(holder: BaseDataBindingHolder<ItemAgreementBinding>, item: AgreementModel) {
        holder.dataBinding?.apply {
            Glide.with(ivIcon).load(item.icon).into(ivIcon)
            tvContent.text = item.content
        }
    }
}
