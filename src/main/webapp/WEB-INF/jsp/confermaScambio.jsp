<h2>Scambia le targhe di due automobili</h2>
<p>${sessionScope.automobile1.targa}, ${sessionScope.automobile1.modello}, ${sessionScope.automobile1.cilindrata} cc</p>
<p>${sessionScope.automobile2.targa}, ${sessionScope.automobile2.modello}, ${sessionScope.automobile2.cilindrata} cc</p>
<form action="scambiaTarghe.do" method="post">
    <input type="submit" value="Scambia le targhe">
</form>
